/*
 * Glance app widget receiver that creates one BirthdayWidget2x1 when constructed and returns that
 * same instance from every getGlanceAppWidget call.
 */
package com.pelralin.birthday.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import widget.BirthdayWidget2x1;

public final class BirthdayWidget2x1Receiver extends GlanceAppWidgetReceiver {

    public final BirthdayWidget2x1 widget = new BirthdayWidget2x1();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
