package com.dormerio.lib_common.model

//耳机佩戴指引
data class WearingGuideBean(
	val id: Int,
	val product_id: Int,
	val type: Int,
	val step_data: String,
	val music_data: String,
	val status: Int,
	val create_time: String,
	val update_time: String
)
