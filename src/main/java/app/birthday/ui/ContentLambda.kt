/*
 * Renders one piece of a birthday record's UI, chosen by caseIndex, when called with a scope, a
 * Composer and a changed-flags Int. Cases 0 to 5 draw Material3 text into a ColumnScope for a
 * record's detail card, and they run only when the Composer says the group must run; otherwise
 * they skip the group. Cases 6, 7 and every other index draw a Glance row in a RowScope, with the
 * name taking spare width and a day-count label after it, and they run on every call. Each case
 * wraps its drawing in trace start and end calls when tracing is on, and the call always returns
 * Unit.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord

/**
 * Holds one record and a fixed caseIndex, so a single instance always draws the same piece; both
 * are read again on every invoke.
 */
class ContentLambda(
  val record: BirthdayRecord,
  val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any> {


  /**
   * 按 caseIndex 绘制详情页信息卡片或桌面小部件行中的一段内容。
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any {

	  // The branch is picked by caseIndex alone; p1 must be a ColumnScope for indexes 0 to 5 and a
	  // RowScope for every other index, including negatives and values above 7, or the cast throws
	  // ClassCastException.
	  when {
		  caseIndex == 0 -> {
			  val scope = p1 as ColumnScope
			  val composer = p2 as Composer
			  val changed = p3 as Int

			  // shouldExecute decides from the changed flags whether this group must run; when it
			  // returns false the else branch calls skipToGroupEnd, so the Composer moves past the
			  // group without emitting the three children.
			  if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
				  if (isTraceInProgress()) {
					  // The start and end trace calls are both guarded by isTraceInProgress, so
					  // they pair up inside one run of the group.
					  traceEventStart(571167767, changed, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:108)")
				  }

				  Text(
					text = this.record.nextBirthdayInfo,
					composer = composer,
					`$changed` = 0
				  )

				  Spacer(
					modifier = Modifier.height(4.dp),
					composer = composer,
					`$changed` = 6
				  )

				  // Highlights the countdown once the birthday is a week away or less: dayLeft 3
				  // gives primary and dayLeft 8 gives onSurfaceVariant, while 0 and any negative
				  // value also get primary.
				  Text(
					text = this.record.nextBirthdayLeftInfo,
					color = if (this.record.dayLeft <= 7) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
					style = MaterialTheme.typography.bodyMedium,
					composer = composer,
					`$changed` = 0
				  )

				  if (isTraceInProgress()) {
					  traceEventEnd()
				  }
			  } else {
				  composer.skipToGroupEnd()
			  }
		  }

		caseIndex == 1 -> {
				val scope: ColumnScope = p1 as ColumnScope
				val composer = p2 as Composer
				val changed = p3 as Int

				// Same skip rule as case 0, but with a single text for statusNotifyInfo and no
				// spacer.
				if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(1219395224, changed, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:169)")
					}

					Text(
						text = this.record.statusNotifyInfo ,
						composer = composer,
						`$changed` = 0
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}


		}

		caseIndex == 2 -> {
				val scope: ColumnScope = p1 as ColumnScope
				val composer = p2 as Composer
				val changed = p3 as Int

				if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(1867622681, changed, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:174)")
					}

					Text(
						text = this.record.alarmRemindInfo,
						composer = composer,
						`$changed` = 0
					)


					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}

			}

	  	caseIndex == 3 ->{
		//标题
				val scope: ColumnScope = p1 as ColumnScope
				val composer = p2 as Composer
				val changed = p3 as Int

				if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-1737417442, changed, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:83)")
					}

					// Draws the record name as the card title in titleMedium; the other detail
					// texts use the default style, apart from case 0's countdown line.
					Text(
						text = this.record.name,
						style = MaterialTheme.typography.titleMedium,
						composer = composer,
						`$changed` = 0
					)


					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}

			}

		caseIndex == 4 -> {
				val scope: ColumnScope = p1 as ColumnScope
				val composer = p2 as Composer
				val changed = p3 as Int

				if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-725287147, changed, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:88)")
					}

					Text(
						text = this.record.modeDisplay,
						composer = composer,
						`$changed` = 0
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}

			}

		caseIndex == 5 -> {
				val scope: ColumnScope = p1 as ColumnScope
				val composer = p2 as Composer
				val changed = p3 as Int

				if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-77059690, changed, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:93)")
					}

					Text(
						text = this.record.birthdayInfo,
						composer = composer,
						`$changed` = 0
					)



					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}

			}




		// The widget row cases have no shouldExecute check, so the name and the day label are
		// emitted on every invocation, whatever the changed flags say.
		caseIndex == 6 -> {
				val scope: RowScope = p1 as RowScope
				val composer = p2  as Composer
				val changed = p3 as Int

				if (isTraceInProgress()) {
					traceEventStart(1758606653, changed, -1, "com.example.birthday.widget.BirthdayWidget.WidgetContent.<anonymous>.<anonymous>.<anonymous> (BirthdayWidgetReceiver.kt:71)")
				}

				val text = this.record.name
				// defaultWeight is a RowScope member, so it is called inside with(scope); it lets
				// the name take the row's leftover width and pushes the day label to the end.
				val modifier = with(scope) { GlanceModifier.defaultWeight() }
				val style = TextStyle(fontWeight = FontWeight.Medium)
			 androidx.glance.text.Text(text, modifier, style, 0, composer, 0,8)

				// 剩余天数：今天 / 明天 / 后天 / N 天后，无上下文时用中文兜底
				val dayText = when (this.record.dayLeft) {
					// Each lookup goes through AppContextHolder.context, which may be null, and
					// then the Chinese literal is used instead: dayLeft 5 yields the s085_天 string
					// formatted with 5, or "5天后" when there is no context.
					0 -> core.AppContextHolder.context?.getString(R.string.s231_今天) ?: "今天"
					1 -> core.AppContextHolder.context?.getString(R.string.s083_明天) ?: "明天"
					2 -> core.AppContextHolder.context?.getString(R.string.s084_后天) ?: "后天"
					else -> core.AppContextHolder.context?.getString(R.string.s085_天, this.record.dayLeft) ?: (this.record.dayLeft.toString() + "天后")
				}
			 androidx.glance.text.Text(dayText, null, null, 0, composer, 0,14)


				if (isTraceInProgress()) {
					traceEventEnd()
				}

			}




		// Same row as case 6, but both texts are set to 12.sp, and the day label gets a TextStyle
		// instead of null.
		caseIndex == 7 -> {
				val scope: RowScope = p1 as RowScope
				val composer = p2 as Composer
				val changed = p3 as Int

				if (isTraceInProgress()) {
					traceEventStart(-967583687, changed, -1, "com.example.birthday.widget.BirthdayWidget3x1.Widget3x1Content.<anonymous>.<anonymous>.<anonymous> (BirthdayWidgets.kt:127)")
				}

				val text = this.record.name
			 	val modifier = with(scope) { GlanceModifier.defaultWeight() }
				val style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 12.sp)
				androidx.glance.text.Text(text, modifier, style, 0, composer, 0,8)


				// Same mapping as case 6, so a change to the wording has to be made in all three
				// widget branches.
				val dayText = when (this.record.dayLeft) {
					0 -> core.AppContextHolder.context?.getString(R.string.s231_今天) ?: "今天"
					1 -> core.AppContextHolder.context?.getString(R.string.s083_明天) ?: "明天"
					2 -> core.AppContextHolder.context?.getString(R.string.s084_后天) ?: "后天"
					else -> core.AppContextHolder.context?.getString(R.string.s085_天, this.record.dayLeft) ?: (this.record.dayLeft.toString() + "天后")
				}
				androidx.glance.text.Text(dayText, null, TextStyle(fontSize = 12.sp),  0, composer, 384, 10)


				if (isTraceInProgress()) {
					traceEventEnd()
				}

			}



		else -> {
					// The fallback branch renders the same row at 14.sp and also catches any
					// caseIndex outside 0 to 7.
					val scope: RowScope = p1 as RowScope
					val composer  =p2 as Composer
					val changed = p3 as Int

					if (isTraceInProgress()) {
						traceEventStart(1403014457, changed, -1, "com.example.birthday.widget.BirthdayWidget3x2.Widget3x2Content.<anonymous>.<anonymous>.<anonymous> (BirthdayWidgets.kt:218)")
					}

					val text = this.record.name
					val modifier = with(scope) { GlanceModifier.defaultWeight() }
					val style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
					androidx.glance.text.Text(text, modifier, style, 0,  composer,0,8)


					val dayText = when (this.record.dayLeft) {
						0 -> core.AppContextHolder.context?.getString(R.string.s231_今天) ?: "今天"
						1 -> core.AppContextHolder.context?.getString(R.string.s083_明天) ?: "明天"
						2 -> core.AppContextHolder.context?.getString(R.string.s084_后天) ?: "后天"
						else -> core.AppContextHolder.context?.getString(R.string.s085_天, this.record.dayLeft) ?: (this.record.dayLeft.toString() + "天后")
					}
					androidx.glance.text.Text(dayText, null, TextStyle(fontSize = 14.sp), 0, composer, 384, 10)




					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}

	  }



	  // Every branch, including the skipped ones, ends here, so the caller always gets Unit.
	  return Unit
  }
}
