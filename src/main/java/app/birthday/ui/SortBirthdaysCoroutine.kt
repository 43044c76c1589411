/*
 * Sorts the birthdays held by the view model's repository using the given sort type.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayLogic

/**
 * sortBirthdays 协程体
 */
suspend fun sortBirthdays(viewModel: BirthdayViewModel, sortType: BirthdayLogic.SortType) {
    viewModel.repository.sort(sortType)
}
