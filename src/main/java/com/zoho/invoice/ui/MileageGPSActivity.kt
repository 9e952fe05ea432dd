package com.zoho.invoice.ui

import com.zoho.finance.gps.activity.ZFMileageGPS

/** The app's GPS mileage screen: the finance library's tracking screen, opened from the mileage options. */
class MileageGPSActivity : ZFMileageGPS()
