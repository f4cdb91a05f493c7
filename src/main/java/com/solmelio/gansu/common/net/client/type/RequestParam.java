/*
 * A named extra value that HttpRequest casts by its name or treats as a File.
 */
package com.solmelio.gansu.common.net.client.type;

public record RequestParam(String name, Object value) {
}
