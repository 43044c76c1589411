/*
 * Glance app widget receiver that creates one BirthdayWidget3x2 when constructed and returns that
 * same instance from every getGlanceAppWidget call.
 */
package com.pelralin.birthday.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import widget.BirthdayWidget3x2;

public final class BirthdayWidget3x2Receiver extends GlanceAppWidgetReceiver {

    public final BirthdayWidget3x2 widget = new BirthdayWidget3x2();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
