/*
 * Has no members, so an instance carries no data at all.
 */
package com.dormerio.lib_common.model

class EmptyRequestBody
