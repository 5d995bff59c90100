package I3

// As classes da TV ao vivo (app.ui.livetv) pelos nomes que o codigo rebaixado usa.

typealias L = app.ui.livetv.LiveViewModel
