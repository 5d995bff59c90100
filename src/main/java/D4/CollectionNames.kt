package D4

object r_2 {
    @JvmStatic fun <T> p1(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
    @JvmStatic fun <T> q1(count: Int, items: Iterable<T>): List<T> = items.take(count)
    @JvmStatic fun <T> N0(items: Iterable<T>, element: T): Boolean = items.contains(element)
}

object s_2 {
    @JvmStatic fun <T> y0(elements: Array<out T>): List<T> = listOf(*elements)
}
