package K3

// As classes de reproducao (app.playback) pelos nomes que o codigo rebaixado usa.

typealias a_2 = app.playback.FlagActionLambda
typealias b_2 = app.playback.RouterEffectLambda
typealias f_2 = app.playback.ValueActionLambda
