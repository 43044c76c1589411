/*
 * Glance app widget receiver that creates one BirthdayWidget3x1 when constructed and returns that
 * same instance from every getGlanceAppWidget call.
 */
package com.pelralin.birthday.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import widget.BirthdayWidget3x1;

public final class BirthdayWidget3x1Receiver extends GlanceAppWidgetReceiver {

    public final BirthdayWidget3x1 widget = new BirthdayWidget3x1();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
