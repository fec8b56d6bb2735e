/*
 * An empty open base class for repositories to extend; it declares no members.
 */
package com.dormerio.lib_base.mvvm

open class BaseRepository
