package app.core

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.websearch.ChosenUrl

/** A search answer's text; tapping a cited source gives that source's index in chosenUrls. */
@Composable
fun SearchResponseText(text: String, chosenUrls: List<ChosenUrl>, onSourceClick: (Int) -> Unit) {
    renderMarkdown(text, chosenUrls, { ref -> onSourceClick(chosenUrls.indexOfFirst { it.refid == ref }) })
}

/** Opens the list of the answer's sources. */
@Composable
fun SourcesButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(stringResource(R.string.chat_sources), fontFamily = peydaFontFamily)
    }
}
