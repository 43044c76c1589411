/*
 * The body class that the lambda holders ScreenComposables, SharedComposables and DialogComposables
 * (lambda1) wrap with numbers 3 to 29. Their bodies are not in the tree, and nothing in the app shows
 * those holder entries, so a body composes nothing.
 */
package app.birthday.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {
    public final int kind;

    public EmptyContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
