/*
 * Holds the view model for the create success screen, with no members of its own.
 */
package com.prinorex.fansjcc.plushdoll.viewmodel

import com.dataeye.base.ui.BaseViewModel

class PlushDollCreateSuccessViewModel : BaseViewModel()
