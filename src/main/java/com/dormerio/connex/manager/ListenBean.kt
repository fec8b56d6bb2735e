package com.dormerio.connex.manager

/**
 * The codes noted below are not enforced; any Int is accepted.
 */
data class ListenBean(
    val b0: Int,// listeningMode 0智能降噪 1抗风噪 2自适应环境音 3HiFi音质
    val b1: Int,//HurricaneListening 0 关 1 开
    val b2: Int//0 core 1 smart
)
