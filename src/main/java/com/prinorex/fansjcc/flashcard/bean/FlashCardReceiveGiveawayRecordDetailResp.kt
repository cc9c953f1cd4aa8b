package com.prinorex.fansjcc.flashcard.bean
