package C4

typealias k_2 = Pair<*, *>
typealias t_2 = Unit
