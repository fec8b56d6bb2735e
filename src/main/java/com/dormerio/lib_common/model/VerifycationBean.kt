package com.dormerio.lib_common.model

//验证码Bean
data class VerifycationBean(
	val verification_key: String,
	val expired_at: Int,
	val verification_code: String
)
