/*
 * Renders a two-pane sports screen: a sidebar of sport tabs on the left and, beside it, a panel
 * that lists either UFC events or games for the chosen tab. SportsScreen reads the selected sport,
 * the loading flag and the lists from a SportsState view model. Tapping a tab calls setSport, and
 * the panel recomposes from the new state. Game and event cards are built from TeamRow, TeamLogo
 * and ChannelButton, and within SportsScreen every channel press goes through one remembered
 * playChannel callback. Each focusable element keeps its own focused flag to drive scale, colors
 * and borders.
 */
package app.sports

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.glow.ColorAccent
import app.ui.glow.ColorBorder
import app.ui.glow.ColorPrimary
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.ColorTextActive
import app.ui.glow.ColorTextMuted
import app.ui.glow.ColorTextSecondary
import app.ui.glow.Shape_MD
import app.ui.glow.Shape_SM
import app.ui.glow.backgroundGlow
import app.ui.glow.glowEffect
import app.ui.glow.panelCard
import app.ui.browse.EmptyMessage
import app.ui.browse.LoadingIndicator
import app.ui.browse.SectionTitle
import coil.compose.AsyncImage
import com.sybeto.app.data.model.SportGame
import com.sybeto.app.data.model.UfcEvent

/**
 * The list order sets the sidebar order, and the entry at index 0 gets the screen's focus
 * requester. Each id is compared against viewModel.selectedSport. The id "ufc" picks the event
 * branch, and every other id falls through to the games list.
 */
val sportOptions = listOf(
    SportOption("futbolhoje",   "FUTEBOL HOJE"),
    SportOption("futbolamanha", "FUTEBOL AMANHÃ"),
    SportOption("basquete",     "NBA / BASQUETE"),
    SportOption("ufc",          "UFC"),
)

/**
 * A pill-shaped channel chip that grows to 1.05x while focused. clip comes before background so
 * the fill follows the circle. The outer end padding sits outside the click area and leaves a gap
 * between neighbouring chips.
 */
@Composable
fun ChannelButton(canalName: String?, logoUrl: String?, onClick: () -> Unit) {
    // The focus flag is local to this chip, so it starts false again whenever the chip re-enters
    // composition.
    var focused by remember { mutableStateOf(false) }
    val shape = CircleShape

    Row(
        modifier = Modifier
            .padding(end = 6.dp)
            .scale(if (focused) 1.05f else 1f)
            .clip(shape)
            .background(if (focused) ColorAccent else Color(0xFF141414))
            .border(1.dp, if (focused) ColorPrimary else ColorBorder, shape)
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // TeamLogo always takes its 16dp box, even for a blank URL, so the name keeps the same
        // position whether or not a logo loads.
        TeamLogo(logoUrl, size = 16.dp)
        Spacer(Modifier.width(6.dp))
        // A null channel name falls back to the literal label "Canal".
        Text(
            text = canalName ?: "Canal",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            maxLines = 1,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "▶",
            fontSize = 11.sp,
            color = ColorPrimary,
        )
    }
}

/**
 * The default argument resolves SportsState through the Compose viewModel() helper, so every call
 * under the same ViewModelStoreOwner shares one instance and its state.
 */
@Composable
fun SportsScreen(
    onPlayChannel: (String) -> Unit,
    viewModel: SportsState = viewModel(),
) {
    val context = LocalContext.current
    // The callback is rebuilt only when onPlayChannel or the context changes. Without remember, a
    // new lambda would be created on every recomposition and passed down to every GameCard.
    val playChannel: (String) -> Unit = remember(onPlayChannel, context) {
        app.ui.navigation.NavGraphContent(onPlayChannel, 4, context) as (String) -> Unit
    }
    // This requester is attached to the first sidebar tab only.
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .backgroundGlow()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // ── Sidebar de modalidades ───────────────────────────────────
        Column(
            modifier = Modifier
                .width(240.dp)
                .fillMaxHeight()
                .panelCard()
                .focusGroup(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionTitle("MODALIDADES")
            // A tab counts as selected when its id equals the view model's current sport. Tapping
            // it only calls setSport, and the highlight follows once selectedSport changes.
            sportOptions.forEachIndexed { index, sport ->
                SportTab(
                    label = sport.label,
                    selected = sport.id == viewModel.selectedSport.value,
                    modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                    onClick = { viewModel.setSport(sport.id) },
                )
            }
        }

        // ── Conteúdo central ─────────────────────────────────────────
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .panelCard(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // If the selected id matches no option, find returns null and the title falls back to
            // "ESPORTES".
            val selectedSport = sportOptions.find { it.id == viewModel.selectedSport.value }
            SectionTitle(selectedSport?.label ?: "ESPORTES")

            // The branches are checked in order, so the loading flag wins over everything. While
            // loading, even the UFC tab shows only the spinner.
            when {
                viewModel.isLoading.value -> LoadingIndicator()

                viewModel.selectedSport.value == "ufc" -> {
                    // For example, with "ufc" selected and an empty event list, the panel shows
                    // the empty-state message instead of a list.
                    val ufcEvents = viewModel.ufcEvents.value
                    if (ufcEvents.isEmpty()) {
                        EmptyMessage("Sem eventos de UFC no momento.")
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(10.dp),
                        ) {
                            // The click sends canalTransmissao, or "" when it is null.
                            // UfcEventCard draws the chip only when that field is non-blank, so
                            // this path normally carries a real name.
                            items(ufcEvents) { event ->
                                UfcEventCard(
                                    event = event,
                                    onChannelClick = { playChannel(event.canalTransmissao.orEmpty()) },
                                )
                            }
                        }
                    }
                }

                else -> {
                    // The games list serves every non-UFC id, which here means the two football
                    // tabs and the basketball tab.
                    val games = viewModel.games.value
                    if (games.isEmpty()) {
                        EmptyMessage("Sem jogos para esta seleção.")
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(10.dp),
                        ) {
                            items(games) { game ->
                                GameCard(
                                    game = game,
                                    onPlayChannel = playChannel,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A sidebar tab is "active" when it is selected or focused. Active tabs get the glow, white text
 * and a thicker border.
 */
@Composable
fun SportTab(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val active = selected || focused

    // Both background choices are applied after clip, so they fill the rounded Shape_MD.
    // onFocusChanged comes before clickable so it can see the focus target that clickable adds.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 3.dp)
            .height(50.dp)
            .glowEffect(active, shape = Shape_MD, glowRadius = 10.dp)
            .clip(Shape_MD)
            .then(
                when {
                    // selected is checked before focused. A tab that is both selected and focused
                    // therefore keeps the accent gradient and the ColorPrimary border. A tab that
                    // is only focused gets the flat ColorPrimaryFocused fill and a ColorTextActive
                    // border.
                    selected -> Modifier.background(
                        Brush.horizontalGradient(listOf(ColorAccent, ColorAccent.copy(alpha = 0.3f)))
                    )
                    focused -> Modifier.background(ColorPrimaryFocused)
                    else -> Modifier
                }
            )
            .border(
                width = if (active) 1.5.dp else 1.dp,
                color = when {
                    selected -> ColorPrimary
                    focused  -> ColorTextActive
                    else     -> Color.Transparent
                },
                shape = Shape_MD,
            )
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the selected tab shows the small white bar in front of its label.
        if (selected) {
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(22.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White)
            )
            Spacer(Modifier.width(10.dp))
        }
        Text(
            text = label,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = if (active) Color.White else ColorTextMuted,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * One card per game: a header with the competition and time or status, a row of the two teams
 * around the score, and an optional row of channel chips.
 */
@Composable
fun GameCard(
    game: SportGame,
    onPlayChannel: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .panelCard(color = ColorPrimaryFocused)
            .padding(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TeamLogo(game.imgCompeticaoUrl, size = 20.dp)
            Spacer(Modifier.width(6.dp))
            Text(
                text = game.competicao ?: "",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f),
            )
            // A non-blank status replaces the kickoff time. For example, status " " with horario
            // "20:00" shows "20:00", while status "AO VIVO" shows "AO VIVO".
            Text(
                text = game.status?.takeIf { it.isNotBlank() } ?: game.horario ?: "",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = ColorTextSecondary,
            )
        }

        Spacer(Modifier.height(8.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            TeamRow(
                name = game.time1,
                logoUrl = game.imgTime1Url,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = buildString {
                    val p1 = game.placarTime1
                    val p2 = game.placarTime2
                    // If both scores are null or blank the text is just "x". Otherwise each null
                    // score becomes empty. For example, p1 "2" with p2 null gives "2 x ", and p1
                    // "" with p2 "1" gives " x 1".
                    append(if (p1.isNullOrBlank() && p2.isNullOrBlank()) "x" else (p1 ?: "") + " x " + (p2 ?: ""))
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier.padding(horizontal = 10.dp),
            )
            // With reverse set, the second team's logo sits on the right edge and its name is
            // right-aligned, mirroring the first team.
            TeamRow(
                name = game.time2,
                logoUrl = game.imgTime2Url,
                modifier = Modifier.weight(1f),
                reverse = true,
            )
        }

        // A null channel list is treated as empty, so neither the spacer nor the chip row is
        // drawn.
        val canais = game.canais.orEmpty()
        if (canais.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            LazyRow {
                items(canais) { canal ->
                    ChannelButton(
                        canalName = canal.nome,
                        logoUrl = canal.logoUrl,
                    ) {
                        // The channel's name is what gets passed to the callback, so a channel
                        // with a null name sends an empty string.
                        onPlayChannel(canal.nome.orEmpty())
                    }
                }
            }
        }
    }
}

/**
 * The box always reserves size x size, with or without an image, so rows line up. ContentScale.Fit
 * keeps the image's aspect ratio inside the box.
 */
@Composable
fun TeamLogo(url: String?, size: Dp) {
    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        if (!url.isNullOrBlank()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clip(Shape_SM),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * One card per UFC event: title, date and place, an optional channel chip, then one row per fight
 * in cardPrincipal.
 */
@Composable
fun UfcEventCard(
    event: UfcEvent,
    onChannelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .panelCard(color = ColorPrimaryFocused)
            .padding(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = event.evento ?: "Evento UFC",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
        )
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // listOfNotNull drops null parts before joining. Both fields give "date • place", and
            // a null place gives just the date with no separator. Blank strings are kept.
            Text(
                text = listOfNotNull(event.dataEvento, event.localEvento).joinToString(" • "),
                fontSize = 12.sp,
                color = ColorTextSecondary,
                modifier = Modifier.weight(1f),
            )

            // The chip appears only for a non-blank channel, and its click runs the onChannelClick
            // supplied by SportsScreen.
            if (!event.canalTransmissao.isNullOrBlank()) {
                ChannelButton(
                    canalName = event.canalTransmissao,
                    logoUrl = event.logoCanal,
                    onClick = onChannelClick,
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // Card principal
        event.cardPrincipal.orEmpty().forEach { card ->
            val lutadores = card.lutadores.orEmpty()
            // Each fight row uses the first two fighters only. The names share the width equally
            // through their weights, with "VS" between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // getOrNull handles a fight with fewer than two fighters. A missing fighter shows
                // "?" and an empty logo box, and any fighters after the second are not shown.
                TeamLogo(lutadores.getOrNull(0)?.urlImagem, size = 34.dp)
                Spacer(Modifier.width(6.dp))
                Text(
                    text = lutadores.getOrNull(0)?.nome ?: "?",
                    fontSize = 12.sp,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = "VS",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = ColorPrimary,
                    modifier = Modifier.padding(horizontal = 6.dp),
                )
                Text(
                    text = lutadores.getOrNull(1)?.nome ?: "?",
                    fontSize = 12.sp,
                    color = Color.White,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(6.dp))
                TeamLogo(lutadores.getOrNull(1)?.urlImagem, size = 34.dp)
            }
        }
    }
}

// ── TeamRow ──────────────────────────────────────────────────────
@Composable
fun TeamRow(
    name: String?,
    logoUrl: String?,
    modifier: Modifier,
    reverse: Boolean = false,
) {
    // The reverse flag decides whether the logo comes before or after the name, and which side the
    // content hugs.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (reverse) Arrangement.End else Arrangement.Start,
    ) {
        if (!reverse) {
            TeamLogo(logoUrl, size = 30.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = name ?: "",
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            color = Color.White,
            textAlign = if (reverse) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.weight(1f, fill = false),
        )
        if (reverse) {
            Spacer(Modifier.width(8.dp))
            TeamLogo(logoUrl, size = 30.dp)
        }
    }
}
