package com.app.module.model

import com.app.data.model.TitleConfig

/** A title row of a list. */
class TitleItem(val title: String, val msg: String, val config: TitleConfig)
