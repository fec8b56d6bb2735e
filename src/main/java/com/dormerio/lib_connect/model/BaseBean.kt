/*
 * Gives model classes a common Serializable supertype with no members.
 */
package com.dormerio.lib_connect.model

import java.io.Serializable

abstract class BaseBean: Serializable
