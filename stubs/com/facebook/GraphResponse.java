// Stand-in for the Facebook SDK com.facebook.GraphResponse (an empty answer).
package com.facebook;

public class GraphResponse {
}
