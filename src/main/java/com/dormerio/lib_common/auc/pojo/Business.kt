/*
 * Empty serializable class with no fields or methods.
 */
package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

class Business : Serializable {

}
