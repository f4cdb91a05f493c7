/*
 * Picks how build encodes fields: URL form, multipart with files, or query string.
 */
package com.solmelio.gansu.common.net.client.type;

public enum RequestMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
