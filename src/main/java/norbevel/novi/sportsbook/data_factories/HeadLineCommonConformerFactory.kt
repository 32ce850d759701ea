/*
 * Supplies a new HeadLineCommonImpl on each call, as a no-argument function declared with arity 0.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCommonImpl
import kotlin.jvm.internal.Lambda

internal object HeadLineCommonConformerFactory : Lambda<HeadLineCommonImpl>(0), () -> HeadLineCommonImpl {
    override fun invoke(): HeadLineCommonImpl = HeadLineCommonImpl()
}
