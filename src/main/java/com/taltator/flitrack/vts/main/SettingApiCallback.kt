/*
 * Acts as a Retrofit callback for a DashboardResponse request; both the failure and the response
 * handler return without doing anything.
 */
package com.taltator.flitrack.vts.main

import api.DashboardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingApiCallback internal constructor() : Callback<DashboardResponse> {
        override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
        }
        override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
        }
    }
