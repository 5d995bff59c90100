package O4

typealias a_2 = () -> Unit
typealias l_2 = (Any?) -> Unit
typealias p_2 = (Any?, Any?) -> Any?
