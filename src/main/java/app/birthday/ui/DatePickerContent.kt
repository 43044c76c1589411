/*
 * Draws a date entry form in which two chips switch between lunar and non-lunar mode and three
 * text fields collect the year, month and day as digit strings. The caller owns all five state
 * holders. This composable reads them and writes back only the chip choice and the filtered text,
 * and it never parses or range-checks the numbers. The caller's errorMessage is shown under the
 * fields, and the hint texts and the day label follow the current mode.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R

/**
 * Every parameter is a hoisted MutableState, so any change the caller makes, such as setting
 * errorMessage after validating, recomposes this form at once.
 */
@Composable
fun DatePickerContent(
    isLunar: MutableState<Boolean>,
    yearText: MutableState<String>,
    monthText: MutableState<String>,
    dayText: MutableState<String>,
    errorMessage: MutableState<String?>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The two chips use opposite values of isLunar, so exactly one is always selected, and
            // tapping the already selected chip rewrites the same value.
            FilterChip(
                selected = !isLunar.value,
                onClick = { isLunar.value = false },
                label = { Text(stringResource(R.string.s016_公历)) },
                modifier = Modifier.weight(1f),
            )
            FilterChip(
                selected = isLunar.value,
                onClick = { isLunar.value = true },
                label = { Text(stringResource(R.string.s017_农历)) },
                modifier = Modifier.weight(1f),
            )
        }
        Spacer(Modifier.height(12.dp))
        // The hint above the fields is picked on every recomposition, so it changes as soon as a
        // chip flips isLunar.
        Text(
            text = if (isLunar.value) stringResource(R.string.s093_输入农历年月) else stringResource(R.string.s094_输入公历年月),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(
            value = yearText.value,
            onValueChange = { yearText.value = it.filter(Char::isDigit).take(4) },
            label = { Text(stringResource(R.string.s028_年)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            OutlinedTextField(
                value = monthText.value,
                onValueChange = { monthText.value = it.filter(Char::isDigit).take(2) },
                label = { Text(stringResource(R.string.s026_月)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            OutlinedTextField(
                value = dayText.value,
                onValueChange = { dayText.value = it.filter(Char::isDigit).take(2) },
                label = { if (isLunar.value) Text(stringResource(R.string.s032_农历日)) else Text(stringResource(R.string.s033_日)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
        }
        // The spacer sits inside let, so a null message leaves no extra gap under the fields.
        errorMessage.value?.let { message ->
            Spacer(Modifier.height(8.dp))
            Text(
                text = message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The lunar month hint comes after any error message and is hidden in non-lunar mode.
        if (isLunar.value) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s099_提示农历月份),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
