package com.dormerio.lib_room.dao;

import com.dormerio.lib_room.table.ProductTable;

import java.util.List;

/**
 * ProductDao's query of every row, declared in Java: Kotlin then reads it both as
 * getAllProducts() (BLEManager) and as the property allProducts (AppRepository), which a Kotlin
 * interface can't declare side by side.
 */
public interface ProductRows {
  List<ProductTable> getAllProducts();
}
