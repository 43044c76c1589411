/*
 * Glance app widget receiver that creates one BirthdayWidget when constructed and returns that
 * same instance from every getGlanceAppWidget call; it also exposes DEFAULT_STATE as 0.
 */
package com.pelralin.birthday.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import widget.BirthdayWidget;

public final class BirthdayWidgetReceiver extends GlanceAppWidgetReceiver {

    public static final int DEFAULT_STATE = 0;

    public final BirthdayWidget widget = new BirthdayWidget();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
