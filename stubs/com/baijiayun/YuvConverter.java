// Stand-in for the WebRTC fork's YuvConverter (texture to I420); only its type is used here.
package com.baijiayun;

public class YuvConverter {
}
