package norbevel.novi.sportsbook.utils

import kotlin.Pair

class PairConditionedChain(private val conditions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>) :
      (Any?) -> Any? {
      /**
       * Every matching condition runs its action in list order; the result of the last match wins,
       * and null comes back when none match.
       */
      override fun invoke(value: Any?): Any? {
            var res: Any? = null
            for (condition in conditions) {
                  if (condition.first(value)) {
                        res = condition.second(value)
                  }
            }
            return res
      }
}
