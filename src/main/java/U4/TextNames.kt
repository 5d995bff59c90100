package U4

import java.nio.charset.Charset

object g_2 {
    @JvmStatic fun J0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun A0(text: String): String = text.dropLast(1)
    @JvmStatic fun b1(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun z0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
    @JvmStatic fun y0(text: CharSequence, char: Char): Boolean = text.contains(char)
}

object m_2 {
    @JvmStatic fun n0(text: String): Double? = text.toDoubleOrNull()
}

object a_2 {
    @JvmField val a: Charset = Charsets.UTF_8
}
