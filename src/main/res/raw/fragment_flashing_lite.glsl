precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    gl_FragColor = vec4(1.0, 1.0, 1.0, 1.0);
}
