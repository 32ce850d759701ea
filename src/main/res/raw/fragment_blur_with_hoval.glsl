precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    vec2 o = vec2(0.004, 0.0);
    gl_FragColor = (texture2D(inputTexture, vTexCoord - o) + texture2D(inputTexture, vTexCoord) + texture2D(inputTexture, vTexCoord + o)) / 3.0;
}
