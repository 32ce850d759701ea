precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    vec2 p = abs(vTexCoord - vec2(0.5));
    float a = step(length(max(p - vec2(0.4), 0.0)), 0.1);
    gl_FragColor = vec4(texture2D(inputTexture, vTexCoord).rgb, a);
}
