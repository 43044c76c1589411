/*
 * The names under which Kotlin callers build the two state-writing actions: ChipClickLambda is
 * DialogStateAction (codes 6 to 9 are MainActivity's prompts) and PanelsAction is StateSetterAction.
 */
package app.birthday.ui

typealias ChipClickLambda = DialogStateAction

typealias PanelsAction = StateSetterAction
