/* The app's string lookup under the name the data and reminder code imports. */
package i18n

typealias AppStrings = strings.AppStrings
