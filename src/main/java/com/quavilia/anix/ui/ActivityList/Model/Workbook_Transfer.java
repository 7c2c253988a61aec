/*
 * Declares an empty class with no fields or methods.
 */
package com.quavilia.anix.ui.ActivityList.Model;

public class Workbook_Transfer {
}
