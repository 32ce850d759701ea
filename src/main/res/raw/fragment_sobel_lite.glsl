precision mediump float;
uniform sampler2D inputTexture;
varying vec2 vTexCoord;
void main() {
    vec2 o = vec2(0.004, 0.004);
    float gx = length(texture2D(inputTexture, vTexCoord + vec2(o.x, 0.0)).rgb - texture2D(inputTexture, vTexCoord - vec2(o.x, 0.0)).rgb);
    float gy = length(texture2D(inputTexture, vTexCoord + vec2(0.0, o.y)).rgb - texture2D(inputTexture, vTexCoord - vec2(0.0, o.y)).rgb);
    gl_FragColor = vec4(vec3(gx + gy), 1.0);
}
