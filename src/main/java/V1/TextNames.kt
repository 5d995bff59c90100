package V1

typealias c_2 = androidx.media3.common.text.CueGroup
