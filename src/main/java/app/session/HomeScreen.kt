package app.session

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.PlaylistPlay
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SportsSoccer
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sybeto.app.R
import com.sybeto.app.core.ApkInstaller
import com.sybeto.app.core.AppRelease
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.DeviceInfo
import com.sybeto.app.core.Subscription
import app.session.ActivationContent
import app.loading.LoadingDialog
import app.playlists.PlaylistDialog
import app.ui.glow.ThemeColors
import app.ui.glow.glowBackground
import app.ui.glow.glowBorder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val LogoSize = 34.dp

@Composable
fun NavigationScreen(
    onOpenLive: () -> Unit,
    onOpenMovies: () -> Unit,
    onOpenSeries: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSports: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val refreshing = remember { mutableStateOf(false) }
    // Launched in the screen's scope, so leaving the screen cancels the reload. The spinner at the
    // bottom follows refreshing.
    val onRefresh: () -> Unit = {
        scope.launch {
            refreshing.value = true
            AppState.reload(context)
            refreshing.value = false
        }
    }
    val loading = remember { mutableStateOf(false) }
    val showPlaylists = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { AppState.load(context) }

    val currentHost = AppState.currentHost
    // Esconde o carregamento quando o servidor atual muda
    LaunchedEffect(currentHost) { loading.value = false }

    DisposableEffect(Unit) { onDispose { } }

    // Sem data de expiração: aparelho ainda não ativado
    val showActivation = remember { mutableStateOf(AppSettings.expDate.value == 0L) }
    if (showActivation.value) {
        ActivationContent(true, { showActivation.value = false }, { Subscription.startActivation(context) })
    }
    if (loading.value) {
        LoadingDialog({ loading.value = false })
    }
    if (showPlaylists.value) {
        PlaylistDialog(
            { showPlaylists.value = false },
            {
                showPlaylists.value = false
                // The loading overlay stays up until currentHost changes or the user dismisses it.
                loading.value = true
            }
        )
    }

    // Plano da linha perto do vencimento: o aviso, uma vez por dia nos ultimos 7 dias
    val expiryDays = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(Unit) { ExpiryDaysCalculator(context, expiryDays).calculate() }
    expiryDays.value?.let { days ->
        val expiry = AppState.expDate?.trim()?.toLongOrNull()?.let { SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(it * 1000L)) }
        Dialog({ expiryDays.value = null }) { ExpiryWarningContent(days, expiry.orEmpty()) { expiryDays.value = null } }
    }

    // Versao nova oferecida pelo backend: o dialogo de atualizacao
    AppState.pendingUpdate.value?.let { UpdateScreen(it) { AppState.pendingUpdate.value = null } }

    val destinations: List<Destination> = listOf(
        Destination("TV AO VIVO", Icons.Outlined.LiveTv, { loading.value = true; onOpenLive() }, R.drawable.ic_live),
        Destination("FILMES", Icons.Outlined.Movie, { loading.value = true; onOpenMovies() }, R.drawable.ic_movies),
        Destination("SÉRIES", Icons.Outlined.VideoLibrary, { loading.value = true; onOpenSeries() }, R.drawable.ic_series)
    )

    // Menu
    val items: List<Destination> = listOf(
        Destination("ATUALIZAR", Icons.Outlined.Refresh, onRefresh, R.drawable.ic_update),
        Destination("ESPORTES", Icons.Outlined.SportsSoccer, { loading.value = true; onOpenSports() }, 2131230969),
        Destination("PLAYLISTS", Icons.Outlined.PlaylistPlay, { showPlaylists.value = true }, R.drawable.ic_update),
        Destination("AJUSTES", Icons.Outlined.Settings, onOpenSettings, R.drawable.ic_settings)
    )

    val macAddress = remember { DeviceInfo.macAddress(context) }
    val deviceKey = remember { DeviceInfo.deviceKey(context) }
    val tick = remember { mutableStateOf(0) }
    // Recomputed only when tick changes. tick is bumped after Subscription.refresh finishes, so
    // the text moves from the cached expiry to the refreshed one.
    val expiration = remember(tick.value) { DeviceInfo.formatExpiration(Subscription.expiresAt) }
    LaunchedEffect(Unit) {
        Subscription.refresh(context)
        tick.value++
    }

    val notice = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { notice.value = AppState.fetchNotice() }
    // Uses the application context, which is not tied to this screen's lifetime.
    LaunchedEffect(Unit) { ConnectionCheck(context.applicationContext, tick).run() }
    LaunchedEffect(Unit) { AppState.checkForUpdates(context) }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().glowBackground().systemBarsPadding()
    ) {
        // Layout is designed for a 1280dp-wide screen. For example, maxWidth 960dp gives scale
        // 0.75, so a 22sp title renders at 16.5sp.
        val scale = maxWidth / 1280.dp
        val firstFocus = remember { FocusRequester() }
        // Puts initial focus on the first destination tile so key navigation has a starting point.
        LaunchedEffect(Unit) { firstFocus.requestFocus() }
        Column(modifier = Modifier.fillMaxSize()) {
            MainScreen(scale, onOpenSearch)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Only the first tile gets the requester; the others are reached by moving focus.
                destinations.forEachIndexed { index, dest ->
                    MenuTile(dest, scale, if (index == 0) firstFocus else null)
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                items.forEach { item ->
                    QuickActionTile(item, scale)
                }
            }
            Text(text = expiration, color = ThemeColors.textDim, fontSize = (12 * scale).sp)
            Text(text = macAddress, color = ThemeColors.textDim, fontSize = (12 * scale).sp)
            Text(text = deviceKey, color = ThemeColors.textDim, fontSize = (12 * scale).sp)
            notice.value?.let { Text(text = it, color = ThemeColors.textDim, fontSize = (12 * scale).sp) }
            if (refreshing.value) {
                CircularProgressIndicator(modifier = Modifier.size((20 * scale).dp))
            }
        }
    }
}

@Composable
fun DateHeader(scale: Float) {
    var nowMillis by remember { mutableStateOf(System.currentTimeMillis()) }
    // Updates every second while the header is composed. Leaving composition cancels the loop.
    LaunchedEffect(Unit) { while (true) { nowMillis = System.currentTimeMillis(); delay(1000) } }
    val locale = remember { Locale("pt", "BR") }
    val d = Date(nowMillis)
    // pt-BR weekday names are lowercase, for example "segunda-feira", so the first letter is
    // capitalised for display.
    val day = SimpleDateFormat("EEEE, d 'de' MMMM", locale).format(d).replaceFirstChar { it.uppercase() }
    val t = SimpleDateFormat("HH:mm", locale).format(d)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = day,
            color = ThemeColors.textDim,
            fontSize = (18 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.width((12 * scale).dp))
        Box(Modifier.width(2.dp).height((18 * scale).dp).background(ThemeColors.accent))
        Spacer(Modifier.width((12 * scale).dp))
        Text(text = t, color = Color.White, fontSize = (18 * scale).sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun MainScreen(scale: Float, onOpenSettings: () -> Unit) {
    // Cabeçalho: logotipo, busca e data
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // At scale 1 this is 76 - 22 = 54dp. Above scale ≈ 3.45 the result would go negative, so
        // it is clamped to 0dp.
        Spacer(Modifier.width((76 - 22 * scale).dp.coerceAtLeast(0.dp)))
        Image(
            painter = painterResource(2131230971),
            contentDescription = "Lumora",
            modifier = Modifier.height(LogoSize),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.width((20 * scale).dp))
        SearchBar(scale, onOpenSettings, Modifier.weight(1f))
        Spacer(Modifier.width((20 * scale).dp))
        DateHeader(scale)
    }
}

@Composable
fun ActionButton(icon: Int, label: String, onClick: () -> Unit) {
    // Dismissing the dialog and pressing the button both run the same onClick.
    Dialog(onDismissRequest = onClick) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(icon), contentDescription = null)
            Button(onClick = onClick) {
                Text(text = label)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchBar(scale: Float, onClick: () -> Unit, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .height((46 * scale).dp)
            .glowBorder(RoundedCornerShape((24 * scale).dp), focused, ThemeColors.searchGlow)
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .padding(horizontal = (18 * scale).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = null,
            modifier = Modifier.size((20 * scale).dp),
            tint = if (focused) ThemeColors.accent else ThemeColors.textMuted
        )
        Spacer(Modifier.width((10 * scale).dp))
        // Com foco, o texto rola em vez de ser cortado
        Text(
            text = "Busque por Canais ao vivo, Filmes e Séries aqui",
            modifier = if (focused) Modifier.basicMarquee() else Modifier,
            color = ThemeColors.textMuted,
            fontSize = (15 * scale).sp,
            overflow = if (focused) TextOverflow.Clip else TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun MenuTile(
    destination: Destination,
    scale: Float,
    focusRequester: FocusRequester?,
    modifier: Modifier = Modifier
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape((16 * scale).dp)

    Column(
        modifier = Modifier
            .scale(if (focused) 1.03f else 1f)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .glowBorder(shape, focused, ThemeColors.glow)
            .clickable { destination.onClick() }
            .padding((14 * scale).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = destination.title,
            color = Color.White,
            fontSize = (22 * scale).sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height((10 * scale).dp))
        val iconRes = destination.iconRes
        // A drawable resource takes priority. The vector icon is used only when iconRes is null.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = destination.title,
                modifier = Modifier.size((140 * scale).dp).clip(RoundedCornerShape((16 * scale).dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(
                imageVector = destination.icon,
                contentDescription = destination.title,
                modifier = Modifier.size((112 * scale).dp),
                tint = ThemeColors.accent
            )
        }
    }
}

@Composable
fun QuickActionTile(
    destination: Destination,
    scale: Float,
    modifier: Modifier = Modifier
) {
    var focused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .scale(if (focused) 1.05f else 1f)
            .onFocusChanged { focused = it.isFocused }
            .glowBorder(RoundedCornerShape((14 * scale).dp), focused, ThemeColors.glow)
            .clickable { destination.onClick() }
            .padding(horizontal = (16 * scale).dp, vertical = (12 * scale).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconRes = destination.iconRes
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = destination.title,
                modifier = Modifier.size((62 * scale).dp).clip(RoundedCornerShape((12 * scale).dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(
                imageVector = destination.icon,
                contentDescription = destination.title,
                modifier = Modifier.size((48 * scale).dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.height((6 * scale).dp))
        Text(
            text = destination.title,
            color = if (focused) Color.White else ThemeColors.textDim,
            fontSize = (11 * scale).sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun UpdateScreen(
    release: AppRelease,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val version = release
    var pendingInstall by remember { mutableStateOf(false) }
    var downloadPercent by remember { mutableStateOf(0) }
    // Checked once, when the dialog is first composed. Downloads finished later are installed from
    // the download callback or the manual button, which re-checks the file.
    val apkReady = remember { ApkInstaller.externalApkExists(context) }

    // Verifica se o aplicativo tem a permissão para instalar apps
    var step by remember {
        // canRequestPackageInstalls exists only from API 26. Older versions start on "inicio". Any
        // exception counts as not allowed and starts on "autorizar".
        val canInstallNow = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) true
        else {
            runCatching { context.packageManager.canRequestPackageInstalls() }.getOrDefault(false)
        }
        mutableStateOf(if (canInstallNow) "inicio" else "autorizar")
    }
    // Null hides the progress spinner. Any number, including 0, shows it.
    var downloadProgress: Int? by remember { mutableStateOf(null) } // null = sem barra
    var updateStatus: String? by remember { mutableStateOf(null) }

    val lifecycle = LocalLifecycleOwner.current

    // Re-registered whenever the lifecycle owner or step changes. onDispose removes the old
    // observer so only one reacts to ON_RESUME. pendingInstall is read when the event fires, not
    // when the observer is created.
    DisposableEffect(lifecycle, step) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && pendingInstall) {
                // Retornou das configurações, tenta instalar automaticamente
                step = "inicio"
                val apk = ApkInstaller.externalApkFile(context)
                // Sem APK baixado não há o que instalar; o pedido termina aqui.
                val ok = !ApkInstaller.externalApkExists(context) || ApkInstaller.install(context, apk)
                // If the installer could not be opened, pendingInstall stays true, so the next
                // ON_RESUME tries again. It is cleared only when install succeeds or there is no
                // APK.
                if (ok) {
                    pendingInstall = false
                }
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose { lifecycle.lifecycle.removeObserver(observer) }
    }

    // Clearing pendingInstall here stops a later ON_RESUME from opening the installer after the
    // dialog is gone.
    Dialog(
        onDismissRequest = {
            pendingInstall = false
            onDismiss()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = version.versionName)
            if (step == "inicio") {
                // Botão principal: instalar (baixa primeiro com progresso se necessário)
                Button(
                    onClick = {
                        val directUrl = version.apkUrl

                        if (apkReady) {
                            val ok = ApkInstaller.install(context, ApkInstaller.externalApkFile(context))
                            if (!ok) updateStatus = "Falha ao abrir instalador"
                            // Caso não ocorra a instalação imediata, alguns aparelhos exigem que usuário confirme manualmente
                            // então não resetamos status
                        } else {
                            val url = directUrl
                            downloadProgress = 0
                            updateStatus = "Download 0%"
                            // Runs in the dialog's composition scope, so the coroutine is
                            // cancelled when the dialog leaves composition.
                            scope.launch {
                                org.als.myapplication.UpdateManager.downloadApk(
                                    context = context,
                                    url = url,
                                    force = true,
                                    onProgress = { downloadPercent = it; downloadProgress = it; updateStatus = "Download ${it}%" }
                                ) { success ->
                                    downloadProgress = null
                                    if (success) {
                                        // tenta instalar imediatamente
                                        val ok = ApkInstaller.install(context, ApkInstaller.externalApkFile(context))
                                        // The downloaded file stays in place, so the manual
                                        // install button can retry without downloading again.
                                        if (!ok) updateStatus = "Download concluído (retomar)"
                                    } else updateStatus = "Erro no download"
                                }
                            }
                        }
                    },
                    modifier = Modifier.height(48.dp)
                ) { Text(text = "INSTALAR") }
            } else {
                // Usuário ainda não liberou instalação de fontes desconhecidas
                Text(text = "PERMITIR")
            }
            // Botão para permitir instalação de fontes (sempre presente como atalho)
            Button(
                onClick = {
                    pendingInstall = true
                    ApkInstaller.openUnknownSources(context)
                },
                modifier = Modifier.padding(top = 6.dp)
            ) { Text(text = "PERMITIR") }
            // Botão manual: instalar APK já baixado (download concluído)
            Button(
                onClick = {
                    if (ApkInstaller.externalApkExists(context)) {
                        val ok = ApkInstaller.install(context, ApkInstaller.externalApkFile(context))
                        if (!ok) updateStatus = "Falha ao iniciar instalador"
                    } else {
                        updateStatus = "APK não encontrado"
                    }
                },
                modifier = Modifier.padding(top = 6.dp)
            ) { Text(text = "INSTALAR") }
            // Null, empty and whitespace-only notes are all hidden.
            if (!release.notes.isNullOrBlank()) {
                Text(text = "${release.notes}")
            }
            updateStatus?.let { st ->
                Text(text = st)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (downloadProgress != null) { CircularProgressIndicator(modifier = Modifier.height(20.dp)) }
                Button(onClick = onDismiss) { Text(text = "FECHAR") }
            }
        }
    }
}
