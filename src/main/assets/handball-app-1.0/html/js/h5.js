/*
 * Fills a bundled H5 page from the app's API (plain JS, no libraries).
 * The page's <body> names the API path (data-api) and the query parameters of the page that
 * it passes on (data-query, comma-separated). The reply's data fills the page:
 *   data-field="a.b"   the element's text is that field of the data;
 *   data-src="a.b"     the image shows that picture (a relative path gets the image host);
 *   data-list="a.b"    the element's first child is repeated for each item of that list, its
 *                      own data-field/data-src read from the item (lists are filled first).
 * The requests go to the API's plain-http host, as the app's do; a local server is reached
 * through the HTTP proxy.
 */
var API_BASE = 'http://api.handball.example';
var RES_HOST = 'http://res.handball-app.example/';

function pageParam(name) {
    var pairs = location.search.substring(1).split('&');
    for (var i = 0; i < pairs.length; i++) {
        var eq = pairs[i].indexOf('=');
        if (eq > 0 && decodeURIComponent(pairs[i].substring(0, eq)) === name) {
            return decodeURIComponent(pairs[i].substring(eq + 1));
        }
    }
    return '';
}

function valueOf(data, path) {
    var parts = path.split('.');
    for (var i = 0; i < parts.length && data != null; i++) {
        data = data[parts[i]];
    }
    return data == null ? '' : data;
}

function fill(root, data) {
    var lists = root.querySelectorAll('[data-list]');
    for (var i = 0; i < lists.length; i++) {
        var list = lists[i];
        var template = list.firstElementChild;
        if (!template) {
            continue;
        }
        var items = valueOf(data, list.getAttribute('data-list')) || [];
        list.removeChild(template);
        list.removeAttribute('data-list');
        for (var j = 0; j < items.length; j++) {
            var row = template.cloneNode(true);
            fill(row, items[j]);
            list.appendChild(row);
        }
    }
    var fields = root.querySelectorAll('[data-field]');
    for (var k = 0; k < fields.length; k++) {
        fields[k].textContent = valueOf(data, fields[k].getAttribute('data-field'));
        fields[k].removeAttribute('data-field');
    }
    var images = root.querySelectorAll('[data-src]');
    for (var m = 0; m < images.length; m++) {
        var src = String(valueOf(data, images[m].getAttribute('data-src')));
        if (src) {
            images[m].src = /^https?:\/\//.test(src) ? src : RES_HOST + src;
        }
        images[m].removeAttribute('data-src');
    }
}

function showMessage(text) {
    document.getElementById('message').textContent = text;
}

window.onload = function () {
    var body = document.body;
    var names = body.getAttribute('data-query').split(',');
    var query = [];
    for (var i = 0; i < names.length; i++) {
        query.push(encodeURIComponent(names[i]) + '=' + encodeURIComponent(pageParam(names[i])));
    }
    var xhr = new XMLHttpRequest();
    xhr.open('GET', API_BASE + body.getAttribute('data-api') + '?' + query.join('&'));
    xhr.onload = function () {
        var reply = JSON.parse(xhr.responseText);
        if (reply.msgCode !== '0') {
            showMessage(reply.msg);
            return;
        }
        fill(document, reply.data);
    };
    xhr.onerror = function () {
        showMessage('网络异常，请检查网络连接');
    };
    xhr.send();
};
