/*
 * Builds the SevenCourts promotion UI in Compose: a drawer button that opens SevenCourtsActivity,
 * and a full-screen promo page. The page stacks a logo, a scrollable block of text, images and
 * social icons, and a bottom button. It splits the height by weights that the ColumnScope helpers
 * apply to their own boxes. Each tap first reports an analytics event through the view model's
 * fireEvent, then opens the matching string-resource URI through navigateToUri with a UriHandler.
 * Raw SVG resources are drawn by a Coil ImageLoader built with an SvgDecoder, which is passed down
 * to the icon buttons.
 */
package com.caldeto.ui.android.activity.sevencourts

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.amplitude.ampli.SevenCourtsPromoPageOpen
import com.amplitude.ampli.SevenCourtsSocialLinkClick
import com.caldeto.ui.android.R
import com.caldeto.ui.android.activity.sevencourts.theme.LocalExtendedTextStyles
import com.caldeto.ui.android.activity.sevencourts.theme.SevenCourtsTheme
import java.util.Locale

/**
 * Drawer entry showing the SevenCourts logo. A click records a promo-page-open event with source
 * DRAWER, then starts SevenCourtsActivity by class name from the current context. The view model
 * defaults to hiltViewModel.
 */
@Composable
fun SevenCourtsButton(model: SevenCourtsViewModel = hiltViewModel()) {
    // The SvgDecoder factory lets Coil decode the raw SVG logo resource used below.
    val imageLoader = ImageLoader.Builder(LocalContext.current).components { add(SvgDecoder.Factory()) }.build()
    val context = LocalContext.current
    val modifier = Modifier.background(SevenCourtsTheme.extendedColors.sevenCourtsBgColor)
    OutlinedButton(
        onClick = {
            model.fireEvent(AnalyticsEventType.SevenCourtsPromoPageOpen(SevenCourtsPromoPageOpen.Source.DRAWER))
            val start = Intent().setClassName(context, SevenCourtsActivity::class.java.name)
            context.startActivity(start)
        },
        modifier = modifier,
        shape = RectangleShape,
        border = BorderStroke(1.dp, Color.Black)
    ) {
        Image(
            painter = rememberAsyncImagePainter(R.raw.sevencourts_logo_text, imageLoader),
            contentDescription = "SevenCourts",
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Full promo page, whose view model defaults to viewModel() rather than Hilt. The outer column
 * gives its three children weights of 1.2, 7.0 and 1 out of 9.2. The logo therefore takes about
 * 13% of the height and the bottom button about 11%.
 */
@Composable
fun SevenCourtsPromo(model: SevenCourtsViewModel = viewModel()) {
    val uriHandler = LocalUriHandler.current
    // Read during composition and captured by the bottom button's click lambda.
    val uri = stringResource(id = R.string.seven_courts_uri)
    val scrollState = rememberScrollState()
    val imageLoader = ImageLoader.Builder(LocalContext.current).components { add(SvgDecoder.Factory()) }.build()

    SevenCourtsTheme {
        Scaffold {
            // The Scaffold's content padding is applied here so the page is not drawn under the
            // scaffold's reserved areas.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                color = SevenCourtsTheme.extendedColors.sevenCourtsBgColor
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SevenCourtsTheme.extendedColors.sevenCourtsBgColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = rememberAsyncImagePainter(R.raw.sevencourts_logo_text, imageLoader),
                        contentDescription = "SevenCourts",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .weight(1.2f),
                    )

                    // Middle block holding the promo lines, the infoboard picture and the social
                    // row. It scrolls vertically, and its children pass their own weights through
                    // the ColumnScope helpers.
                    Column(
                        modifier = Modifier
                            .weight(7.0f)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // PromoText defaults to weight 1 and upper-cases the caption.
                        PromoText(stringResource(id = R.string.sevencourts_promo_line_one))
                        PromoText(stringResource(id = R.string.sevencourts_promo_line_two))

                        Image(
                            painter = painterResource(id = R.drawable.sevencourts_infoboards),
                            contentDescription = "Infoboards",
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                .weight(4.5f),
                            contentScale = ContentScale.Fit
                        )
                        PromoText(stringResource(id = R.string.sevencourts_promo_line_four), weight = 1.5f)
                        PromoText(stringResource(id = R.string.sevencourts_promo_line_five), weight = 1.5f)
                        // Each callback only fires an analytics event. SocialNetworksRow itself
                        // opens the link afterwards.
                        SocialNetworksRow(
                            imageLoader, uriHandler, 1.5f,
                            onInstagramOpen = { model.fireEvent(AnalyticsEventType.SevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick.SocialLinkType.INSTAGRAM)) },
                            onWhatsAppOpen = { model.fireEvent(AnalyticsEventType.SevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick.SocialLinkType.WHATSAPP)) }
                        )
                    }
                    // The website event is reported before navigateToUri opens the SevenCourts
                    // address.
                    PromoButton(stringResource(id = R.string.go_to_sevencourts), 1f) {
                        model.fireEvent(AnalyticsEventType.SevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick.SocialLinkType.WEBSITE))
                        navigateToUri(uriHandler, uri)
                    }
                }
            }
        }
    }
}

/**
 * Full-width Box that takes the caller's weight share and centres a wrap-content button inside it.
 * buttonColors gives the outlined button a filled sevenColor container with white text.
 */
@Composable
fun ColumnScope.PromoButton(caption: String, weight: Float = 1.0f, onClick: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .weight(weight),
        contentAlignment = Alignment.Center
    ) {
        OutlinedButton(onClick = onClick,
            colors = ButtonDefaults.buttonColors(containerColor = SevenCourtsTheme.extendedColors.sevenColor, contentColor = Color.White),
            elevation = ButtonDefaults.buttonElevation(8.dp)) {
            Text(text = caption, style = LocalExtendedTextStyles.current.promoSmall)
        }
    }
}

/**
 * Row of two 54dp circular icons separated by 24dp. Each click runs its analytics callback first,
 * then opens the Instagram or WhatsApp URI read from string resources.
 */
@Composable
fun ColumnScope.SocialNetworksRow(imageLoader: ImageLoader, uriHandler: UriHandler, weight: Float, onInstagramOpen: () -> Unit, onWhatsAppOpen: () -> Unit) {
    val instagramUri = stringResource(R.string.instagram_uri)
    val whatsappUri = stringResource(R.string.whatsapp_uri)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(weight),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularIconButton(imageLoader, R.raw.icon_instagram, onClick = {
            onInstagramOpen()
            navigateToUri(uriHandler, instagramUri)
        })

        Spacer(Modifier.width(24.dp))

        // Only the WhatsApp icon is tinted. The Instagram one keeps Color.Unspecified, so Icon
        // draws its SVG colours unchanged.
        CircularIconButton(imageLoader, R.raw.icon_whatsapp, color = SevenCourtsTheme.extendedColors.sevenColor, onClick = {
            onWhatsAppOpen()
            navigateToUri(uriHandler, whatsappUri)
        })
    }
}

/**
 * Centred white text in a horizontally padded Box weighted within the column. The caller's
 * modifier is chained after padding and weight. Uppercasing uses the default locale, so "Turnier"
 * becomes "TURNIER", and results can differ by locale, such as the Turkish dotted İ.
 */
@Composable
fun ColumnScope.PromoText(caption: String, modifier: Modifier = Modifier, weight: Float = 1.0f, uppercase: Boolean = true) {
    Box(modifier = Modifier.padding(horizontal = 12.dp).weight(weight).then(modifier), contentAlignment = Alignment.Center) {
        Text(if (uppercase) caption.uppercase(Locale.getDefault()) else caption, color = Color.White, textAlign = TextAlign.Center,
            style = SevenCourtsTheme.extendedTextStyles.promoSmall)
    }
}

/**
 * 54dp IconButton with a 1dp circular border in the page background colour. The icon fills it
 * minus 8dp padding per side, leaving a 38dp drawing area. The model is handed to Coil as is, here
 * a raw resource id, and the icon has an empty content description.
 */
@Composable
fun CircularIconButton(imageLoader: ImageLoader, model: Any?, color: Color = Color.Unspecified, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier
        .size(54.dp)
        .border(1.dp, SevenCourtsTheme.extendedColors.sevenCourtsBgColor, CircleShape)
    ) {
        Icon(
            painter = rememberAsyncImagePainter(model, imageLoader = imageLoader),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            tint = color
        )
    }
}

/**
 * Renders MyCaldeToApp inside SevenCourtsTheme so the theme's extended colours and text styles are
 * available to it.
 */
@Composable
fun DefaultPreview() {
    SevenCourtsTheme {
        MyCaldeToApp()
    }
}
