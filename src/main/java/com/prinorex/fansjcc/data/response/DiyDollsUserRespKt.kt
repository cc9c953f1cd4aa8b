package com.prinorex.fansjcc.data.response
