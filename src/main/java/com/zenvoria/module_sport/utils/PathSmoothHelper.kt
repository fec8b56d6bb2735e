package com.zenvoria.module_sport.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.hypot

/**
 * Smooths a recorded track for drawing: drops lone jumps (a fix far off the line between its
 * neighbours), evens out GPS jitter with a Kalman filter, then leaves out the points that lie
 * almost on the line of the kept ones (Douglas-Peucker). The first and last points stay.
 */
object PathSmoothHelper {
    /** A fix this far (m) from the line between its neighbours is a jump. */
    private const val NOISE_THRESHOLD = 10.0

    /** Points within this distance (m) of the simplified line are left out. */
    private const val VERTICAL_THRESHOLD = 0.3

    /** Kalman noise (m²): how far a walker moves between fixes, and how far a fix strays. */
    private const val PROCESS_NOISE = 1.0
    private const val MEASUREMENT_NOISE = 4.0

    private const val EARTH_RADIUS = 6371000.0

    fun pathOptimize(track: List<LatLng>): List<LatLng> {
        if (track.size <= 2) return track
        return reduce(kalmanFilter(removeNoise(track)), VERTICAL_THRESHOLD)
    }

    private fun removeNoise(track: List<LatLng>): List<LatLng> {
        val kept = mutableListOf(track.first())
        for (i in 1 until track.size - 1) {
            if (distanceToLine(track[i], kept.last(), track[i + 1]) <= NOISE_THRESHOLD) kept += track[i]
        }
        kept += track.last()
        return kept
    }

    private fun kalmanFilter(track: List<LatLng>): List<LatLng> {
        var lat = track.first().latitude
        var lng = track.first().longitude
        var error = MEASUREMENT_NOISE
        val out = mutableListOf(track.first())
        for (i in 1 until track.size - 1) {
            error += PROCESS_NOISE
            val gain = error / (error + MEASUREMENT_NOISE)
            lat += gain * (track[i].latitude - lat)
            lng += gain * (track[i].longitude - lng)
            error *= 1 - gain
            out += LatLng(lat, lng)
        }
        out += track.last()
        return out
    }

    /** Douglas-Peucker: keeps the point farthest from the line of a span while it is over [tolerance]. */
    private fun reduce(track: List<LatLng>, tolerance: Double): List<LatLng> {
        val keep = BooleanArray(track.size)
        keep[0] = true
        keep[track.size - 1] = true
        val spans = ArrayDeque<Pair<Int, Int>>()
        spans.add(0 to track.size - 1)
        while (spans.isNotEmpty()) {
            val (from, to) = spans.removeLast()
            var farthest = -1
            var max = tolerance
            for (i in from + 1 until to) {
                val d = distanceToLine(track[i], track[from], track[to])
                if (d > max) {
                    max = d
                    farthest = i
                }
            }
            if (farthest > 0) {
                keep[farthest] = true
                spans.add(from to farthest)
                spans.add(farthest to to)
            }
        }
        return track.filterIndexed { i, _ -> keep[i] }
    }

    /** Distance (m) from [p] to the segment [a]-[b], on a plane laid at [a]. */
    private fun distanceToLine(p: LatLng, a: LatLng, b: LatLng): Double {
        val scale = cos(Math.toRadians(a.latitude))
        fun x(q: LatLng) = Math.toRadians(q.longitude - a.longitude) * scale * EARTH_RADIUS
        fun y(q: LatLng) = Math.toRadians(q.latitude - a.latitude) * EARTH_RADIUS
        val bx = x(b)
        val by = y(b)
        val px = x(p)
        val py = y(p)
        val length2 = bx * bx + by * by
        val t = if (length2 == 0.0) 0.0 else ((px * bx + py * by) / length2).coerceIn(0.0, 1.0)
        return hypot(px - t * bx, py - t * by)
    }
}
