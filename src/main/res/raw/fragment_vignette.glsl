precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    vec4 c = texture2D(inputTexture, vTexCoord);
    float d = distance(vTexCoord, vec2(0.5));
    gl_FragColor = vec4(c.rgb * (1.0 - d), 1.0);
}
