package com.app.scenes.entity

/** A wifi scene of the home page. */
class WifiScene

/** A banner of the home page. */
class WifiBanner
