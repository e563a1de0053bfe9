package com.app.data.model

/** How a title row is shown. */
class TitleConfig
