package com.sybeto.app.core

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Preferencias do usuario usadas por mais de um lugar, guardadas em estado observavel.
 * As escolhas persistentes sao gravadas em "sybeto_settings".
 */
object AppSettings {

    /** Contexto usado para gravar as preferencias; nulo enquanto nao for definido. */
    var appContext: Context? = null

    /** Momento em que os termos de uso foram aceitos. */
    val termsAcceptedAt: MutableState<Long> = mutableStateOf(0L)

    /** Estado do modo isolado. Nao guarda no disco. */
    val isolatedMode: MutableState<Boolean> = mutableStateOf(false)

    /** Opcao ligada/desligada, iniciada como desligada. */
    val optionEnabled: MutableState<Boolean> = mutableStateOf(false)

    // ---- Filtro adulto. ----

    /** Modo do filtro adulto, de 0 a 2. */
    private val adultModeState = mutableStateOf(0)
    /**
     * Read-only outside this object, so changes go through setAdultMode, which also clamps the
     * value and persists it.
     */
    val adultMode: Int get() = adultModeState.value

    /** Somente digitos, ate quatro posicoes. */
    private val adultPinState = mutableStateOf("")
    @set:JvmName("assignAdultPin") var adultPin: String get() = adultPinState.value; set(value) = setAdultPin(value)

    /** Verdadeiro quando o conteudo adulto foi destravado; volta a falso ao sair do modo 2. */
    val adultUnlocked = mutableStateOf(false)

    /** Corte de graves, gravado em "audio_bass_cut_mb" (0 a 1200). */
    private val audioCalmingState = mutableStateOf(0)
    val audioCalming: Int get() = audioCalmingState.value

    /** Ganho de audio, gravado em "audio_gain_mb" (0 a 2000). */
    private val audioSibilanceState = mutableStateOf(0)
    val audioSibilance: Int get() = audioSibilanceState.value

    /**
     * Starts as true and no setter here changes it.
     */
    val onboardingDone: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Values are clamped before storing and saving, e.g. 1500 becomes 1200 and -5 becomes 0.
     */
    fun setAudioBassCutMb(value: Int) {
        audioCalmingState.value = value.coerceIn(0, 1200)
        // With appContext still null the value changes only in memory and is not persisted.
        appContext
            ?.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt("audio_bass_cut_mb", audioCalming)
            ?.apply()
    }

    /**
     * Clamped to 0..2000, e.g. 2500 is stored as 2000.
     */
    fun setAudioGainMb(value: Int) {
        audioSibilanceState.value = value.coerceIn(0, 2000)
        appContext
            ?.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt("audio_gain_mb", audioSibilance)
            ?.apply()
    }

    /** Grava o modo do filtro adulto, persistido na hora. */
    fun setAdultMode(value: Int) {
        // Out-of-range modes are clamped, e.g. 5 becomes 2 and -1 becomes 0.
        adultModeState.value = value.coerceIn(0, 2)
        // Leaving mode 2 always relocks adult content; the unlock itself is not persisted.
        if (adultMode != 2) adultUnlocked.value = false
        appContext
            ?.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt("adulto_modo", adultMode)
            ?.apply()
    }

    /** Grava o PIN, aceitando só os quatro primeiros números informados. */
    fun setAdultPin(value: String) {
        // Non-digits are dropped before truncating, e.g. "12a345" becomes "1234", and an empty
        // input stores an empty PIN.
        adultPinState.value = value.filter { it.isDigit() }.take(4)
        appContext
            ?.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)
            ?.edit()
            ?.putString("adulto_pin", adultPin)
            ?.apply()
    }

    /** Liga ou desliga o modo isolado, sem gravar no disco. */
    @JvmStatic fun setParentalEnabled(value: Boolean) {
        // Sets only isolatedMode; no preference is written.
        isolatedMode.value = value
    }

    // ---- Os mesmos valores sob os nomes que as telas e o player usam. ----

    /** Ganho de audio ("audio_gain_mb"); gravar passa pelo setter, que limita e persiste. */
    @JvmStatic var gainMb: Int get() = audioSibilance; set(value) = setAudioGainMb(value)

    /** Corte de graves ("audio_bass_cut_mb"). */
    @JvmStatic var bassCutMb: Int get() = audioCalming; set(value) = setAudioBassCutMb(value)

    /** Modo do filtro adulto escolhido na tela de ajustes ("adulto_modo"). */
    var selectedOption: Int get() = adultMode; set(value) = setAdultMode(value)

    /** Texto do teclado de PIN: e o proprio PIN ("adulto_pin"). */
    var pinInput: String get() = adultPin; set(value) = setAdultPin(value)

    /** Audio noturno ("audio_night"): a mesma opcao ligada/desligada. */
    @JvmField val audioNight: MutableState<Boolean> = optionEnabled
    @JvmField val boostEnabled: MutableState<Boolean> = optionEnabled

    /** Player na tela (setParentalEnabled): libera o picture-in-picture ao sair do app. */
    @JvmField val parentalEnabled: MutableState<Boolean> = isolatedMode

    /** Vencimento da licenca do aparelho (segundos, "act_licenca_ate"); 0 enquanto nao houver. */
    val expDate: MutableState<Long> = mutableStateOf(0L)
}
