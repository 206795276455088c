// Stand-in for the Facebook SDK com.facebook.GraphResponse (used only as a type).
package com.facebook;

public class GraphResponse {
}
