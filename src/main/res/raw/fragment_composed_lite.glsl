precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    gl_FragColor = texture2D(inputTexture, vTexCoord);
}
