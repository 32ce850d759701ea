package novi.norbevel.library.algorithms

fun<A> SymetricDeferenceDamerauLevenshteinConformer<A>.getLevenshteinDistance(a:A):Int {
    if (a == null) throw IllegalArgumentException("SymetricDeferenceDamerauLevenshteinObject must not be null")

    // The element is compared against each list entry; an empty list gives 0.
    val n = this.getList().size

    if (n==0) return 0

    val dist = IntArray(n + 1)
    // Row zero: turning the first i entries into nothing costs i deletions.
    for (i in 0..n) dist[i] = i

    for (j in 1..n) {

        //We 'roll' the dist array up and we keep track of the previus value
        //that was sitting on "i-1"
        //At the begining of the loop the "previous" value is the one that
        //that will be used to compute dist[i]
        var previous = dist[0]
        dist[0]++
        for (i in 1..n) {
            val backup = dist[i]

            // dist[i] in case of xinsertion
            // dist[i-1] + 1 in case of missinsertion
            // previous + cost in case of no insertions missinsertions or substitution
            //
            //And we want the minimum alternative
            val cost = if (this.getList()[i - 1] == a) 0 else 1
            // Minimum of insertion, deletion and match or substitution; only adjacent cells are
            // read, so one rolling row is enough.
            dist[i] = minOf(minOf(dist[i - 1] + 1, dist[i] + 1), previous + cost)

            //The old dist[i] becomes the diagonal value for the next index
            previous = backup
        }
    }
    return dist[n]
}

fun<A> SymetricDeferenceDamerauLevenshteinConformer<A>.getLevenshteinDistance(t:SymetricDeferenceDamerauLevenshteinConformer<A>? = null):Int {
    if (t == null) throw IllegalArgumentException("SymetricDeferenceDamerauLevenshteinObject must not be null")

    var t0 = this
    var t1 = t
    // Keeps the shorter list in t0 so the row has min(n, m) + 1 cells.
    val (n, m) = if (t0.getList().size > t1.getList().size) {
        val temp = t0
        t0 = t1
        t1 = temp
        t0.getList().size to t1.getList().size
    } else {
        t0.getList().size to t1.getList().size
    }

    // With one side empty the distance is the other side's length, e.g. [] against [a, b] gives 2.
    if (n==0) return m
    if (m==0) return n

    val dist = IntArray(n + 1)
    for (i in 0..n) dist[i] = i

    for (j in 1..m) {

        //We 'roll' the dist array up and we keep track of the previus value
        //that was sitting on "i-1"
        //At the begining of the loop the "previous" value is the one that
        //that will be used to compute dist[i]

        var previous = dist[0]
        val tc1 = t1.getList()[j-1]
         // The left edge of row j is j, the cost of inserting j entries.
         dist[0]++
        for (i in 1..n) {

            val backup = dist[i]

            // dist[i] in case of xinsertion
            // dist[i-1] + 1 in case of missinsertion
            // previous + cost in case of no insertions missinsertions or substitution
            //
            //And we want the minimum alternative
            val cost = if (t0.getList()[i - 1] == tc1) 0 else 1
            dist[i] = minOf(minOf(dist[i - 1] + 1, dist[i] + 1), previous + cost)

            //The old dist[i] becomes the diagonal value for the next index
            previous = backup
        }
    }
    return dist[n]
}

fun<A> SymetricDeferenceDamerauLevenshteinConformer<A>.getIndexedLevenshteinDistance(t: SymetricDeferenceDamerauLevenshteinConformer<A>? = null):Int {
    if (t == null) throw IllegalArgumentException("SymetricDeferenceDamerauLevenshteinObject must not be null")

    var t0 = this
    var t1 = t
    val (n, m) = if (t0.getList().size > t1.getList().size) {
        val temp = t0
        t0 = t1
        t1 = temp
        t0.getList().size to t1.getList().size
    } else {
        t0.getList().size to t1.getList().size
    }

    if (n==0) return m
    if (m==0) return n

    // Counts the length difference first, then adds one per position that differs within the
    // shorter length: [a, b, c] against [a, x] gives 1 + 1 = 2.
    var distance = maxOf(n,m) - minOf(n,m)

    for (i in 1..n) {
        distance += if (t1.getList()[i-1] == t0.getList()[i-1]) 0 else 1
    }
    return distance
}
